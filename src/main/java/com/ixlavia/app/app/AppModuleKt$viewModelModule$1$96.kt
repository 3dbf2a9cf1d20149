/*
 * Creates CreateGroupTeamNameViewModel for Koin. It takes CreateGroupTeamNameRepository from the
 * scope and ignores the supplied parameters.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.CreateGroupTeamNameRepository
import com.ixlavia.app.data.vm.CreateGroupTeamNameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateGroupTeamNameViewModelDefinition : (Scope, DefinitionParameters) -> CreateGroupTeamNameViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CreateGroupTeamNameViewModel {
        // The lookup uses no qualifier, so only the unnamed repository binding can match.
        return CreateGroupTeamNameViewModel(scope.get<CreateGroupTeamNameRepository>(null,
                null))
    }
}
