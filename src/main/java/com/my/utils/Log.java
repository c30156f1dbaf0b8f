package com.my.utils;

import com.badlogic.gdx.Gdx;

public class Log {

    /**
     * One line tagged with the owner's simple class name, the parts joined by spaces.
     */
    public static void trace(Object owner, Object... parts) {
        // Parts are joined one space apart, with no leading space. A null part appears as "null",
        // and no parts logs an empty line.
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0)
                line.append(' ');
            line.append(part);
        }
        Gdx.app.log(owner.getClass().getSimpleName(), line.toString());
    }

}
