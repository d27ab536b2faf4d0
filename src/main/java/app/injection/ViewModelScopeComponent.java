/*
 * Abstract ViewModel-scoped component that is also the entry point through which
 * HiltViewModelFactory obtains ViewModel factories; it declares nothing itself.
 */
package app.injection;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelScopeComponent implements 
    ViewModelComponent, 
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
    
}
