/*
 * Koin definition that produces CreateGroupTeamViewModel, with its repository taken from the scope
 * that invokes it.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.CreateGroupTeamRepository
import com.ixlavia.app.data.vm.CreateGroupTeamViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateGroupTeamViewModelDefinition : (Scope, DefinitionParameters) -> CreateGroupTeamViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CreateGroupTeamViewModel {
        // The lookup throws if the default CreateGroupTeamRepository binding is absent, so the
        // view model is never built without it.
        return CreateGroupTeamViewModel(scope.get<CreateGroupTeamRepository>(null,
                null))
    }
}
