/*
 * Declares an empty class whose companion object holds a single private key string.
 */
package app.core.pet.params

class ParamHolderE {

    companion object {
        private const val PARAM_KEY = "param"
    }

}
