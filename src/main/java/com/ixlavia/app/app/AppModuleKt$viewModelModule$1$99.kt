/*
 * Koin definition that constructs SchoolAlbumViewModel around the SchoolAlbumRepository resolved
 * from the scope.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.SchoolAlbumRepository
import com.ixlavia.app.data.vm.SchoolAlbumViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SchoolAlbumViewModelDefinition : (Scope, DefinitionParameters) -> SchoolAlbumViewModel {
    public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolAlbumViewModel {
        // The null qualifier and null parameters select the default repository binding with no
        // extra arguments.
        return SchoolAlbumViewModel(scope.get<SchoolAlbumRepository>(null,
                null))
    }
}
