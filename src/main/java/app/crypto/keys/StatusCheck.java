/*
 * Abstract predicate whose subclasses report validity through isValid.
 */
package app.crypto.keys;

public abstract class StatusCheck{
  public abstract boolean isValid();
}
