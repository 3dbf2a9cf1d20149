/*
 * Koin definition for EnterpriseDetailViewModel. The scope provides its repository each time the
 * definition is invoked.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.EnterpriseDetailRepository
import com.ixlavia.app.data.vm.EnterpriseDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EnterpriseDetailViewModelDefinition : (Scope, DefinitionParameters) -> EnterpriseDetailViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): EnterpriseDetailViewModel {
        // Nothing from the parameters reaches this constructor, so callers cannot pass values into
        // the view model through Koin.
        return EnterpriseDetailViewModel(scope.get<EnterpriseDetailRepository>(null,
                null))
    }
}
