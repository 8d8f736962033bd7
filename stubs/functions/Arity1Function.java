// Stand-in for the Kotlin runtime's function type of arity 1 (kotlin.jvm.functions.Function1), as the first commit's files name it.
package functions;

public interface Arity1Function {
}
