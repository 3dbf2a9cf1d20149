/*
 * Supplies MyGroupTeamDetailViewModel to Koin by fetching MyGroupTeamDetailRepository from the
 * scope. The definition parameters play no part.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.MyGroupTeamDetailRepository
import com.ixlavia.app.data.vm.MyGroupTeamDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyGroupTeamDetailViewModelDefinition : (Scope, DefinitionParameters) -> MyGroupTeamDetailViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MyGroupTeamDetailViewModel {
        // The two nulls mean the repository is looked up with no qualifier and no extra
        // parameters.
        return MyGroupTeamDetailViewModel(scope.get<MyGroupTeamDetailRepository>(null,
                null))
    }
}
