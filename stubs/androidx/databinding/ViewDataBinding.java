package androidx.databinding;

/**
 * Stand-in for the data binding runtime, which no registry here serves: the base type of the
 * generated binding classes that the screens name as a type parameter.
 */
public abstract class ViewDataBinding {
}
