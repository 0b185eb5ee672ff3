package holders

import app.databinding.ListBindingBase

/** Holds a list screen's binding while its view exists ([binding] null otherwise). */
open class BindingHolder {
    var binding: ListBindingBase? = null
}
