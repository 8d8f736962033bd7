// Stand-in for the Kotlin runtime's function type of arity 13 (kotlin.jvm.functions.Function13), as the first commit's files name it.
package functions;

public interface Arity13Function {
}
