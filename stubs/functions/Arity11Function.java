// Stand-in for the Kotlin runtime's function type of arity 11 (kotlin.jvm.functions.Function11), as the first commit's files name it.
package functions;

public interface Arity11Function {
}
