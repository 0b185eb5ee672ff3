/*
 * Abstract binding base that keeps eight RelativeLayout tiles as public final fields. Subclasses
 * supply every tile once at construction, and the fields are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class RelativeTilesBinding extends c1.i {

  public final RelativeLayout tile1;

  public final RelativeLayout tile2;

  public final RelativeLayout tile3;

  public final RelativeLayout tile4;

  public final RelativeLayout tile5;

  public final RelativeLayout tile6;

  public final RelativeLayout tile7;

  public final RelativeLayout tile8;

  public RelativeTilesBinding(c1.c_2 _bindingComponent, View _root,
      RelativeLayout tile1, RelativeLayout tile2, RelativeLayout tile3, RelativeLayout tile4,
      RelativeLayout tile5, RelativeLayout tile6, RelativeLayout tile7, RelativeLayout tile8) {
    // Each tile is stored in the field with the same number, so tile order is fixed by argument
    // position.
    super(0, _root, _bindingComponent);
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tile5 = tile5;
    this.tile6 = tile6;
    this.tile7 = tile7;
    this.tile8 = tile8;
  }
}
