package com.pelvora.feedingfrenze;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelvora.feedingfrenze.manager.SceneManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.CameraScene;
import org.robolectric.Robolectric;

/**
 * Starts MainGame under Robolectric and drives it as a player does: time through the engine's
 * update step, touches through the engine's touch entry in camera pixels, back through the
 * activity.
 */
public class GameDriver {
    public final MainGame game;
    public final Engine engine;

    public GameDriver() {
        // setup() runs the activity through create, start and resume.
        game = Robolectric.buildActivity(MainGame.class).setup().get();
        engine = game.getEngine();
        // SceneManager is a process-wide singleton that reads the engine once; a MainGame started
        // again in the same test JVM hands it its new engine, as a new process would.
        try {
            Field field = SceneManager.class.getDeclaredField("engine");
            field.setAccessible(true);
            field.set(SceneManager.getInstance(), engine);
        } catch (ReflectiveOperationException e) {
            // Fails at once if SceneManager no longer has a field named engine.
            throw new AssertionError(e);
        }
    }

    /** Lets seconds of game time pass in steps of a twentieth of a second. */
    public void run(float seconds) {
        // Float steps can drift: run(0.05f) makes exactly one step, and longer spans can make one
        // step more than seconds / 0.05.
        for (float t = 0; t < seconds; t += 0.05f) {
            // The engine takes nanoseconds, so 50,000,000 ns is 0.05 s.
            engine.onUpdate(50_000_000L);
        }
    }

    public void touch(int action, float pixelX, float pixelY) {
        long now = SystemClock.uptimeMillis();
        // downTime and eventTime are the same moment, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, pixelX, pixelY, 0);
        engine.onTouch(null, event);
        // The event goes back to Android's pool and must not be used after this.
        event.recycle();
    }

    /** A press and release at a point of the screen, in camera pixels. */
    public void tap(float pixelX, float pixelY) {
        touch(MotionEvent.ACTION_DOWN, pixelX, pixelY);
        touch(MotionEvent.ACTION_UP, pixelX, pixelY);
    }

    /** Taps the middle of an entity as it shows on the screen. */
    public void tap(IEntity entity) {
        float[] centre = entity.getSceneCenterCoordinates();
        IEntity root = entity;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Camera camera = engine.getCamera();
        // Entities under a CameraScene are placed relative to the camera, so its offset is not
        // subtracted. Worked: camera xMin 200 and a scene centre at x 500 give a tap at pixel 300.
        boolean onCamera = root instanceof CameraScene;
        tap(centre[0] - (onCamera ? 0 : camera.getXMin()), centre[1] - (onCamera ? 0 : camera.getYMin()));
    }

    public void back() {
        // The key goes straight to the activity's onKeyDown, not through the view hierarchy.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public Object scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    /** A field of owner or of its superclasses, read by reflection. */
    public static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (ReflectiveOperationException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new AssertionError("no field " + name);
    }

    /** How many textures the game has loaded and not unloaded. */
    public int loadedTextures() {
        // Reads the mTexturesLoaded set inside AndEngine's TextureManager.
        return ((Set<?>) field(game.getTextureManager(), "mTexturesLoaded")).size();
    }

    /** The entity's children, as a copy. */
    @SuppressWarnings("unchecked")
    public static List<IEntity> children(IEntity entity) {
        // Copied, so attaching or detaching later does not change the returned list.
        return new ArrayList<>((List<IEntity>) field(entity, "mChildren"));
    }
}
