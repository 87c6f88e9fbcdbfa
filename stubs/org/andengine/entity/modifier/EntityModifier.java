// Stand-in for AndEngine's EntityModifier: the base of every entity modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public abstract class EntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    public EntityModifier(IEntityModifierListener pEntityModifierListener) {
        super(pEntityModifierListener);
    }
}
