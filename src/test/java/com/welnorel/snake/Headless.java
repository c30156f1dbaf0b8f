/*
 * Starts a headless application for tests, with an application type the tests can switch and a
 * flag that records exit(). start() also clears stored preferences and installs mock graphics and
 * a GL proxy, so each test begins from empty data and can create textures and shaders.
 */
package com.welnorel.snake;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/** A headless application, a 480 x 800 screen and a GL stand-in whose shader status calls answer success. */
public class Headless {

    /**
     * getType() answers this, so a test can switch platforms mid-run.
     */
    static ApplicationType type;
    /**
     * Set by exit() and cleared by each start().
     */
    static boolean exited;

    public static void start() {
        type = ApplicationType.HeadlessDesktop;
        exited = false;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".prefs/snake-test/";
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config) {
            @Override
            public ApplicationType getType() {
                return type;
            }

            @Override
            public void exit() {
                exited = true;
                super.exit();
            }
        };
        // Clears the mga preferences so no earlier test's data carries over.
        Gdx.app.getPreferences("mga").clear();
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 480;
            }

            @Override
            public int getHeight() {
                return 800;
            }
        };
        Gdx.gl = Gdx.gl20 = stub(GL20.class, (proxy, method, args) -> {
            // Shader compile and program link status queries write 1 into the result buffer,
            // reading as success.
            if (method.getName().matches("glGet(Shader|Program)iv"))
                ((IntBuffer) args[2]).put(0, 1);
            // Every int-returning GL call answers 1, so created handles are non-zero.
            return method.getReturnType() == int.class ? 1 : method.getReturnType() == String.class ? "" : null;
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T stub(Class<T> type, InvocationHandler handler) {
        // A dynamic proxy sends every interface call to the handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

}
