/*
 * Builds a ServiceAccountMessageViewModel for Koin. Its single dependency comes from the resolving
 * scope, not from the caller's parameters.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.ServiceAccountMessageRepository
import com.ixlavia.app.data.vm.ServiceAccountMessageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceAccountMessageViewModelDefinition : (Scope, DefinitionParameters) -> ServiceAccountMessageViewModel
    {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
        ServiceAccountMessageViewModel  {
         // Throws at creation if no unqualified ServiceAccountMessageRepository is registered in
         // the scope.
         return ServiceAccountMessageViewModel(scope.get<ServiceAccountMessageRepository>(null,
        null))
    } 
}
