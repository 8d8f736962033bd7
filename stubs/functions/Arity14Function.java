// Stand-in for the Kotlin runtime's function type of arity 14 (kotlin.jvm.functions.Function14), as the first commit's files name it.
package functions;

public interface Arity14Function {
}
