// Stand-in for AndEngine's IMenuItem: a shape in a MenuScene, told when it is pressed.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
    int getID();

    void onSelected();

    void onUnselected();
}
