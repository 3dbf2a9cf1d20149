/*
 * Builds EnterpriseSecondaryViewModel for Koin from the EnterpriseSecondaryRepository found in the
 * resolving scope. The creation parameters are never read.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.EnterpriseSecondaryRepository
import com.ixlavia.app.data.vm.EnterpriseSecondaryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EnterpriseSecondaryViewModelDefinition : (Scope, DefinitionParameters) -> EnterpriseSecondaryViewModel
    {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
        EnterpriseSecondaryViewModel  {
         // If the unqualified repository binding is missing, this lookup throws rather than
         // returning null.
         return EnterpriseSecondaryViewModel(scope.get<EnterpriseSecondaryRepository>(null,
        null))
    } 
}
