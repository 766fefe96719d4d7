/*
 * A constant id, 1, kept under the name viewModel.
 */
package app.base.binding

object BR {
    const val viewModel = 1
}
