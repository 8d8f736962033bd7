// Stand-in for the Kotlin runtime's function type of arity 2 (kotlin.jvm.functions.Function2), as the first commit's files name it.
package functions;

public interface Arity2Function {
}
