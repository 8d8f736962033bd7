// Stand-in for the Kotlin runtime's function type of arity 21 (kotlin.jvm.functions.Function21), as the first commit's files name it.
package functions;

public interface Arity21Function {
}
