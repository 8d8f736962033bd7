// Stand-in for the Kotlin runtime's function type of arity 18 (kotlin.jvm.functions.Function18), as the first commit's files name it.
package functions;

public interface Arity18Function {
}
