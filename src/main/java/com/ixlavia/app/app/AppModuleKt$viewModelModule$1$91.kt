/*
 * Koin definition for ServiceAccountViewModel. The resolving scope supplies its repository, and
 * the creation parameters are ignored.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.ServiceAccountRepository
import com.ixlavia.app.data.vm.ServiceAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceAccountViewModelDefinition : (Scope, DefinitionParameters) -> ServiceAccountViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceAccountViewModel {
        // The null qualifier and null parameters resolve the default unnamed repository binding.
        return ServiceAccountViewModel(scope.get<ServiceAccountRepository>(null, null))
    }
}
