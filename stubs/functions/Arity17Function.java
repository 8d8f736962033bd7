// Stand-in for the Kotlin runtime's function type of arity 17 (kotlin.jvm.functions.Function17), as the first commit's files name it.
package functions;

public interface Arity17Function {
}
