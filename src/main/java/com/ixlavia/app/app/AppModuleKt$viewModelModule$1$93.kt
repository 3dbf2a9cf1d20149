/*
 * Koin definition that creates MyGroupTeamViewModel. Its repository is looked up in the scope each
 * time the definition runs.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.MyGroupTeamRepository
import com.ixlavia.app.data.vm.MyGroupTeamViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyGroupTeamViewModelDefinition : (Scope, DefinitionParameters) -> MyGroupTeamViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MyGroupTeamViewModel {
        // Caller-supplied parameters are not passed on to the repository lookup.
        return MyGroupTeamViewModel(scope.get<MyGroupTeamRepository>(null,
                null))
    }
}
