// Stand-in for the Kotlin runtime's function type of arity 10 (kotlin.jvm.functions.Function10), as the first commit's files name it.
package functions;

public interface Arity10Function {
}
