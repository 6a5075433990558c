/*
 * Holds no fields or methods; instances carry nothing beyond their type.
 */
package app.model;

public final class EmptyMessageC {

}
