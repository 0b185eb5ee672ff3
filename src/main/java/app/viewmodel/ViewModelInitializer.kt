package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

//Pairs a ViewModel class with the function that creates it
class ViewModelInitializer<T: ViewModel>(val viewModelClass: KClass<T>,
                                         val initializer: (CreationExtras) -> T)
