/*
 * Deep-copies objects by Java serialization. The object graph is written to an in-memory byte
 * array and read back, so the copy shares no mutable instances with the source. Every object
 * reachable from the source must be Serializable. The list version catches failures and returns an
 * empty ArrayList, while the single-object version lets IOException and ClassNotFoundException
 * reach the caller.
 */
package com.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CloneClassUtils {

    public static <T> List<T> deepCopy(List<T> src)  {
        System.currentTimeMillis();
        // Stays empty if copying fails, so callers cannot tell a failure from an empty source
        // list.
        List<T> dest = new ArrayList<>();
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(byteOut);
                out.writeObject(src);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(
                        byteOut.toByteArray());
                ObjectInputStream in = new ObjectInputStream(byteIn);
                // The result is whatever list class was serialized, not necessarily an ArrayList.
                dest = (List<T>) in.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return dest;
        }

    public static <T> T deepCopy(T src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (T) in.readObject();
    }
}
