// Stand-in for the Kotlin runtime's function type of arity 3 (kotlin.jvm.functions.Function3), as the first commit's files name it.
package functions;

public interface Arity3Function {
}
