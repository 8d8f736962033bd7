// Stand-in for the Kotlin runtime's function type of arity 22 (kotlin.jvm.functions.Function22), as the first commit's files name it.
package functions;

public interface Arity22Function {
}
