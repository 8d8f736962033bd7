// Stand-in for the Kotlin runtime's function type of arity 0 (kotlin.jvm.functions.Function0), as the first commit's files name it.
package functions;

public interface Arity0Function {
}
