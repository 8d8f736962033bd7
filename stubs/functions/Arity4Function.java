// Stand-in for the Kotlin runtime's function type of arity 4 (kotlin.jvm.functions.Function4), as the first commit's files name it.
package functions;

public interface Arity4Function {
}
