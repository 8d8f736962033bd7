// Stand-in for the Kotlin runtime's function type of arity 19 (kotlin.jvm.functions.Function19), as the first commit's files name it.
package functions;

public interface Arity19Function {
}
