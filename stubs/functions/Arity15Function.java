// Stand-in for the Kotlin runtime's function type of arity 15 (kotlin.jvm.functions.Function15), as the first commit's files name it.
package functions;

public interface Arity15Function {
}
