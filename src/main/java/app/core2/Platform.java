/*
 * Abstract base that pairs many abstract hooks with shared helpers: static table copying, capacity
 * growth and int byte packing, a lazily created shared instance, provider-based service lookup,
 * temporal field access, and DistinguishedName comparison. Name comparison runs namesEqual, then
 * foundMatch for each component, then componentsEqual, and foundMatch nulls each matched slot in
 * the candidate array. applyTransforms folds a mixed list of numbers and transforms through the
 * abstract applyTransform, and getReadableFiles filters the paths from candidatePaths.
 */
package app.core2;

import android.app.Application;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.supportv1.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLSocket;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import ta.DalvikPlatform;
import ta.JvmPlatform;
import ta.LoaderComponent;
import ta.OverlayComponent;
import ta.RenderComponent;
import ta.RequestComponent;
import ta.TrackingComponent;
import ta.UiComponent;
import ta.WebComponent;

public abstract class Platform implements ah.ComponentLookup, cd.ReadableFileSource, sh.NameStyle, rm.TemporalSource, rm.FieldAccessor {
    public static Platform instance;
    public static Platform fallback;
    public static Platform backup;

    /**
     * Shallow copy: each key and value object is shared with the source table, not cloned, so
     * later puts on either table do not affect the other.
     */
    public static Hashtable copyTable(Hashtable hashtable) {
        Hashtable hashtable2 = new Hashtable();
        Enumeration enumeration = hashtable.keys();
        while (enumeration.hasMoreElements()) {
            Object object = enumeration.nextElement();
            hashtable2.put(object, hashtable.get(object));
        }
        return hashtable2;
    }

    // Grows by half plus one; falls back to the next power of two when that is still too small.
    public static int growCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = (oldCapacity >> 1) + oldCapacity + 1;
        if (newCapacity < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            newCapacity = highestOneBit + highestOneBit;
        }
        // A large oldCapacity wraps the sum past Integer.MAX_VALUE into a negative number, which
        // is clamped here instead.
        if (newCapacity < 0) {
            return Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    public abstract boolean hasFlag(int flag);

    @Override
    public Object getService(Class cls) {
        xd.InstanceProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Object query(rm.DateQuery query) {
        if (query == rm.DateQueries.zoneQuery || query == rm.DateQueries.chronologyQuery || query == rm.DateQueries.precisionQuery) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public int getIntValue(rm.DateField field) {
        return getValueRange(field).checkedIntValue(getLongValue(field), field);
    }

    @Override
    public rm.FieldRange getValueRange(rm.DateField field) {
        if (field instanceof rm.StandardField) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new UnsupportedTemporalTypeException(b9.StringConcat.concat("Unsupported field: ", field));
        }
        return field.rangeFor(this);
    }

    /**
     * Writes four bytes at offset to offset+3, most significant first. For example, 0x01020304
     * becomes 01 02 03 04. The array needs four bytes of room from offset or the write throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void writeIntBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        int i3 = offset + 1;
        bytes[i3] = (byte) (value >>> 16);
        int i4 = i3 + 1;
        bytes[i4] = (byte) (value >>> 8);
        bytes[i4 + 1] = (byte) value;
    }

    /**
     * Reverse byte order of writeIntBigEndian: 0x01020304 becomes 04 03 02 01.
     */
    public static void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        int i3 = offset + 1;
        bytes[i3] = (byte) (value >>> 8);
        int i4 = i3 + 1;
        bytes[i4] = (byte) (value >>> 16);
        bytes[i4 + 1] = (byte) (value >>> 24);
    }

    /**
     * The low three bytes are masked with 255 so that sign extension does not leak into higher
     * bits. The top byte needs no mask because shifting it by 24 pushes the extended bits out.
     * Bytes 04 03 02 01 read back as 0x01020304, so this inverts writeIntLittleEndian.
     */
    public static int readIntLittleEndian(byte[] bytes, int offset) {
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | (bytes[offset + 3] << 24);
    }

    // Picks the implementation that matches the running virtual machine.
    public static Platform forClass(Class cls) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new DalvikPlatform(cls.getSimpleName());
        }
        return new JvmPlatform(cls.getSimpleName());
    }

    // Lazily creates the shared instance from the application context.
    public static Platform getInstance(Context context) {
        Platform result;
        synchronized (Platform.class) {
            if (instance == null) {
                Application application = (Application) context.getApplicationContext();
                // The application context must be a non-null Application; the cast above already
                // requires the Application type.
                Objects.requireNonNull(application);
                instance = new ApplicationPlatform(application);
            }
            result = instance;
        }
        return result;
    }

    public abstract void addHeaderLine(lk.HeaderList.Builder builder, String line);

    public abstract void addHeader(lk.HeaderList.Builder builder, String name, String value);

    /**
     * Two components are equal only when their entry counts match and their values match pair by
     * pair in the same position, so the comparison depends on order.
     */
    public boolean componentsEqual(pl.NameComponent first, pl.NameComponent second) {
        int length = first.entries.items.length;
        int otherLength = second.entries.items.length;
        if (length == otherLength) {
            pl.TypedValue[] values = first.getValues();
            pl.TypedValue[] otherValues = second.getValues();
            if (values.length == otherValues.length) {
                for (int i = 0; i != values.length; i++) {
                    pl.TypedValue value = values[i];
                    pl.TypedValue otherValue = otherValues[i];
                    // A pair matches when both are the same reference, which includes both being
                    // null. Otherwise both must be non-null, have types that report sameAs, and
                    // have canonicalized values that are equal.
                    if (!(value == otherValue
                            || value != null && otherValue != null && value.type.sameAs(otherValue.type)
                            && c0.ValueCanonicalizer.canonicalize(value.value).equals(c0.ValueCanonicalizer.canonicalize(otherValue.value)))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public abstract t9.FailedRoutes failedRoutes(lk.SocketPool pool);

    public abstract void setMode(int mode);

    public abstract void applyTlsSpec(lk.TlsSpec spec, SSLSocket socket, boolean fallback);

    public abstract boolean isEnabled();

    public abstract void showView(View view);

    /**
     * Compares names as unordered collections of components: each component must pair with a
     * different, not yet used component of the other name. The lengths must match first.
     */
    public boolean namesEqual(pl.DistinguishedName name, pl.DistinguishedName otherName) {
        pl.NameComponent[] components = name.getComponents();
        pl.NameComponent[] otherComponents = otherName.getComponents();
        if (components.length != otherComponents.length) {
            return false;
        }
        // Search from the end when the leading components have different types.
        boolean reverse = components[0].getFirst() != null && otherComponents[0].getFirst() != null
                ? !components[0].getFirst().type.sameAs(otherComponents[0].getFirst().type)
                : false;
        // foundMatch nulls each paired slot in otherComponents, so one component of the other name
        // can never satisfy two components here.
        for (int i = 0; i != components.length; i++) {
            if (!foundMatch(reverse, components[i], otherComponents)) {
                return false;
            }
        }
        return true;
    }

    public abstract void showView(View view, ViewGroup.LayoutParams params);

    public abstract boolean isReady();

    /**
     * Hashes the canonicalized form, the same form componentsEqual compares, so values that
     * compare equal there also hash alike.
     */
    public int hashOf(al.EncodableValue value) {
        return c0.ValueCanonicalizer.canonicalize(value).hashCode();
    }

    public abstract List selectMatching(List list, String name);

    public abstract void setTitleText(CharSequence text);

    public abstract int responseCode(lk.HttpResponse.Builder builder);

    public abstract IOException timeoutException(lk.HttpCall call, IOException cause);

    public abstract boolean markIdle(lk.SocketPool pool, ok.PooledConnection connection);

    public abstract String nameToString(pl.DistinguishedName name);

    public abstract void setLabel(String label);

    public abstract Socket releaseDuplicate(lk.SocketPool pool, lk.ServerAddress address, ok.ConnectionAllocation allocation);

    public abstract RequestComponent requestComponent();

    public abstract boolean equalsIgnoringHost(lk.ServerAddress address, lk.ServerAddress otherAddress);

    public abstract void post(Runnable runnable);

    public abstract Platform withValue(Object value);

    // Marks the first matching candidate as used by clearing its slot.
    public boolean foundMatch(boolean reverse, pl.NameComponent component, pl.NameComponent[] candidates) {
        if (reverse) {
            for (int i = candidates.length - 1; i >= 0; i--) {
                if (candidates[i] != null && componentsEqual(component, candidates[i])) {
                    candidates[i] = null;
                    return true;
                }
            }
        } else {
            for (int i = 0; i != candidates.length; i++) {
                if (candidates[i] != null && componentsEqual(component, candidates[i])) {
                    candidates[i] = null;
                    return true;
                }
            }
        }
        return false;
    }

    public abstract GraphComponent graphComponent();

    public abstract ok.PooledConnection acquireConnection(lk.SocketPool pool, lk.ServerAddress address, ok.ConnectionAllocation allocation, lk.NetworkRoute route);

    public abstract RenderComponent renderComponent();

    public abstract Path buildPath(float startX, float startY, float endX, float endY);

    public abstract QueueComponent queueComponent();

    public abstract String[] candidatePaths();

    public abstract UiComponent uiComponent();

    public abstract List applyTransform(List list, tg.ListTransform transform);

    public abstract WebComponent webComponent();

    public abstract LoaderComponent loaderComponent();

    // Numbers are collected; each transform is applied to what has been collected so far.
    public List applyTransforms(List list) {
        ArrayList result = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof tg.ListTransform) {
                List transformed = applyTransform(result, (tg.ListTransform) item);
                result.clear();
                if (transformed != null) {
                    result.addAll(transformed);
                }
                continue;
            }
            result.add((Number) item);
        }
        return result;
    }

    public abstract OverlayComponent overlayComponent();

    @Override
    public List getReadableFiles() {
        ArrayList list = new ArrayList<>();
        String[] paths = candidatePaths();
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                try {
                    if (file.exists() && file.canRead()) {
                        list.add(file);
                    }
                } catch (SecurityException e) {
                    // Paths that may not be checked are skipped.
                }
            }
        }
        return list;
    }

    public abstract void start();

    public abstract TrackingComponent trackingComponent();

    /**
     * Delegates to Fragment.instantiate; subclasses may override this to build fragments another
     * way.
     */
    public Fragment instantiateFragment(Context context, String name, Bundle args) {
        return Fragment.instantiate(context, name, args);
    }

    public abstract void stop();

    public abstract boolean isOpen();

    /**
     * Does nothing by default; handleObject below is the same.
     */
    public void handleRecord(l9.EventRecord record) {}

    public void handleObject(Object value) {}

    public abstract void restoreState(Bundle state);

    public abstract void addCallback(ti.Callback callback);

    @Override
    public Set getServiceSet(Class cls) {
        return (Set) getSetProvider(cls).get();
    }

    public abstract void handleText(String text);

    public abstract View findViewById(int id);

    public abstract void showLayout(int layoutId);

    public abstract void setTypeface(Typeface typeface, boolean apply);

    public abstract boolean isVisible();

    public abstract void addObserver(ba.Observer observer);

    public abstract void setValue(Object value);

    public abstract void execute(Runnable runnable);

    public abstract void setDelegate(ne.Delegate delegate);

    public abstract Path createPath(float startX, float startY, float endX, float endY);

    public abstract void addConnection(lk.SocketPool pool, ok.PooledConnection connection);
}
