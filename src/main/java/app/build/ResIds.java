/*
 * Holds one integer identifier in a nested Id class that cannot be instantiated.
 */
package app.build;

public final class ResIds {
  private ResIds() {

  }

  public static final class Id {

    public static final int ID_a = 2131755009;

    private Id() {
      // empty
    }
  }
}
