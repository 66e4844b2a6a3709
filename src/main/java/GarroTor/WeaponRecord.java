/*
 * Pairs a weapon name with an ID; toString returns the name for display.
 */
package GarroTor;

class WeaponRecord {
  String name;
  int ID;
  
  public WeaponRecord(String _name, int _ID) {
    name = _name;
    ID = _ID;
  }
  
  public String toString() {
    return name;
  }
}
