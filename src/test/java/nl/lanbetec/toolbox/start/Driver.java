/*
 * Drives the app as a phone would, starting with Driver.launch, which installs Host and starts the
 * manifest's launcher activity. Every later step goes through pump. pump runs the main looper,
 * brings up activities the app started, hands on the app's own data broadcasts and tears down
 * finishing activities. The stack of ActivityControllers is the only record of screens, top last;
 * until, await and awaitLayout run pump in a loop against a 30 s wall-clock limit. freshProcess
 * runs on start and on close, and resets singletons through Unsafe so each run begins as a new
 * process. The finders, shown and write read the top screen plus its showing dialogs.
 */
package nl.lanbetec.toolbox.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.OAuthManager;
import nl.lanbetec.movesmarter.measurement.SensingLibraryInterface;
import nl.lanbetec.movesmarter.measurement.SensingLibraryListener;
import nl.lanbetec.movesmarter.measurement.SensingModule;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.toolbox.BaseViewModelActivity;
import nl.lanbetec.toolbox.core.PermissionTool;
import nl.lanbetec.toolbox.core.SensingLib;
import nl.lanbetec.toolbox.core.Toolbox;
import nl.lanbetec.toolbox.ui.MessagesState;
import nl.lanbetec.toolbox.ui.MessagesStateHolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.reflector.ForType;
import rx.subjects.BehaviorSubject;
import sun.misc.Unsafe;

/**
 * Runs the app as Android would on a phone: started from its launcher, each activity that it
 * starts brought up, finished ones taken down, the main thread run while the app waits on the
 * server, and what the screen shows written out.
 */
public final class Driver {
    /**
     * Wall-clock limit for until, so a run that never meets its condition fails after 30 s with
     * the screen's text.
     */
    private static final long TIMEOUT_MS = 30000;

    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents for other apps (browser, share, settings), in the order the app sent them. */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Controllers in the order they were brought up; the last is the top screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Index into Robolectric's broadcast list, which keeps every intent ever sent, so each intent
     * is handed on once.
     */
    private int broadcastsSeen;

    private Driver() {}

    /**
     * Installs the app anew and starts it from the launcher entry of its manifest, with extras as a
     * notification adds them. Robolectric gives each test the app's data anew; the permissions asked
     * for, kept in the preferences that PermissionTool took at its start, may be an earlier test's.
     */
    public static Driver launch(Intent extras) {
        Driver driver = new Driver();
        // Read without initialising PermissionTool: if the class has not started, the field is
        // null and there is nothing to clear.
        SharedPreferences asked = (SharedPreferences) staticValue(PermissionTool.class, "preferences");
        if (asked != null) asked.edit().clear().commit();
        driver.start(extras);
        return driver;
    }

    /** The app's process ends and the user starts it again from its launcher: what the app stored stays. */
    public void restart() {
        // close, then start: freshProcess runs in both, and the launcher extras are not kept.
        close();
        start(null);
    }

    private void start(Intent extras) {
        // Singletons are reset before Host.install, and both happen before the launcher activity
        // is created.
        freshProcess(app);
        Host.install(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new AssertionError("no launcher activity in the manifest");
        // putExtras copies the given intent's extras onto the launcher intent.
        if (extras != null) launcher.putExtras(extras);
        bringUp(launcher);
    }

    public static Driver launch() {
        return launch(null);
    }

    /** Opens intent (a link, a notification's intent) as Android would. */
    public void open(Intent intent) {
        bringUp(intent);
        pump();
    }

    /** The activity on top, the one the user sees. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T> T viewModel() {
        // Also null while the top activity has not initialised its view model, so awaitLayout can
        // return null.
        return top() instanceof BaseViewModelActivity && ((BaseViewModelActivity) top()).isViewModelInitialized()
                ? (T) ((BaseViewModelActivity) top()).viewModel : null;
    }

    /** Runs the main thread and the activities it starts until done holds. */
    public void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            pump();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " on " + top() + ":\n" + shown());
            try {
                // Real time passes between turns, for work done off the main thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until an activity of type is on top and returns it. */
    public <T extends Activity> T await(Class<T> type) {
        // isInstance(null) is false, so an empty stack keeps waiting.
        until(type.getSimpleName(), () -> type.isInstance(top()));
        return type.cast(top());
    }

    /** Waits until the top activity shows layout (a view-model screen) and returns its view model. */
    public <T> T awaitLayout(int layout) {
        until("layout " + app.getResources().getResourceEntryName(layout),
                () -> top() instanceof BaseViewModelActivity && ((BaseViewModelActivity) top()).getLayout() == layout);
        return viewModel();
    }

    /** One turn: the main thread's queue, then the activities started or finished meanwhile. */
    public void pump() {
        // the main thread's clock goes on as a phone's does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Loops until getNextStartedActivity returns null, so an intent queued while an activity
        // is being brought up is handled in the same turn.
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) bringUp(next);
        deliverBroadcasts();
        // Walks from the top down, so remove(i) shifts no index not yet visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                stack.remove(i);
                controller.pause().stop().destroy();
                // i equals the new size only when the removed activity was the top. With [A, B]
                // and B finishing, B is removed and A is restarted and resumed; a finishing A
                // under B is removed without touching B.
                if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
            }
        }
        // Runs what the lifecycle calls above posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Android hands the app's broadcasts for its own package to the receivers its manifest
     * declares; Robolectric leaves those with a data filter out, so they are handed on here.
     */
    private void deliverBroadcasts() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (; broadcastsSeen < sent.size(); broadcastsSeen++) {
            Intent intent = sent.get(broadcastsSeen);
            // Broadcasts without data, or not aimed at this package with setPackage, are skipped.
            if (intent.getData() == null || !app.getPackageName().equals(intent.getPackage())) continue;
            for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                // Each delivery gets a new receiver instance, made by its no-argument constructor
                // as a manifest receiver is.
                try {
                    ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private void bringUp(Intent intent) {
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        // An intent naming a component is always brought up. An implicit one that resolves to
        // nothing, or to another package, is recorded in external instead.
        if (intent.getComponent() == null && (target == null || !app.getPackageName().equals(target.activityInfo.packageName))) {
            external.add(intent);
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : target.activityInfo.name;
        Activity below = top();
        // As on Android: the old top is paused, the new one created and resumed, then the old one
        // stopped.
        if (below != null && !below.isFinishing()) stack.get(stack.size() - 1).pause();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // After the add, size - 2 is the activity that was on top.
        if (below != null && !below.isFinishing()) stack.get(stack.size() - 2).stop();
    }

    /** The dialog fragment shown under tag on the top screen, or null. */
    public DialogFragment dialog(String tag) {
        Fragment fragment = ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    /** The view tree under view, one view a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, 0, out);
        return out.toString();
    }

    /** The text that the top screen and its dialogs show, one view a line. */
    public String shown() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) tree(root, 0, out);
        return out.toString();
    }

    /** The rows that the top screen's (first) list shows whole, each with a height. */
    public List<View> rows() {
        // The first RecyclerView found depth first; rows cut by the list's top or bottom edge, or
        // of zero height, are left out.
        RecyclerView list = find(top().getWindow().getDecorView(), RecyclerView.class);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getHeight() > 0 && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) rows.add(row);
        }
        return rows;
    }

    /** Clicks the first shown view whose text is text, or the clickable view around it. */
    public void click(String text) {
        View view = null;
        // The screen is searched before its dialogs, so the same text on the screen behind a
        // dialog wins.
        for (View root : roots()) if (view == null) view = find(root, text);
        click(view, text);
    }

    /** Opens the drawer, as the user does with the toolbar's menu button, and returns it. */
    public DrawerLayout openDrawer() {
        DrawerLayout drawer = find(top().getWindow().getDecorView(), DrawerLayout.class);
        if (drawer == null) throw new AssertionError("no drawer on " + top());
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        pump();
        return drawer;
    }

    /** Clicks the entry text of the drawer's menu. */
    public void drawer(String text) {
        DrawerLayout drawer = openDrawer();
        View view = null;
        // Children from 1 on are the drawers; child 0, the content under DrawerLayout's
        // convention, is not searched.
        for (int i = 1; drawer != null && i < drawer.getChildCount() && view == null; i++) view = find(drawer.getChildAt(i), text);
        click(view, text);
    }

    private void click(View view, String text) {
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + top() + ":\n" + shown());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // By here view is the nearest clickable ancestor, as a tap on a label inside a row reaches
        // the row; with no such ancestor, the outermost View gets the click.
        view.performClick();
        pump();
    }

    /** Writes a screenshot (PNG) and the view tree of the screen reached into target/start. */
    public void write(String name) throws IOException {
        // The system property start.dir overrides the directory.
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            canvas.save();
            // Every root is centred horizontally, and dialogs are also centred vertically: an 800
            // x 600 dialog on a 1080 x 1920 decor is drawn at (140, 660).
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, root == decor ? 0 : (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Files.write(new File(dir, name + ".txt").toPath(),
                (top().getClass().getName() + "\n" + shown()).getBytes(StandardCharsets.UTF_8));
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The decor comes first, then each showing dialog of the fragment manager, in fragment
        // order.
        roots.add(top().getWindow().getDecorView());
        if (top() instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The first view of type in view's tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first preorder; visibility is not checked.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Views that are not VISIBLE, and everything under them, are skipped, so only text on the
        // screen matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        Rect box = new Rect();
        // Bounds in root coordinates, clipped to the visible part, written as
        // [left,top][right,bottom].
        view.getGlobalVisibleRect(box);
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getContentDescription() != null) out.append(" [").append(view.getContentDescription()).append(']');
        out.append(' ').append(box.toShortString()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(group.getChildAt(i), depth + 1, out);
        }
    }

    /** Takes the app's activities down, as Android does when its process ends. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            // Activities already destroyed are left as they are.
            if (!activity.isDestroyed()) stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        Host.uninstall();
        // Runs what the teardown posted before the singletons are reset.
        shadowOf(Looper.getMainLooper()).idle();
        freshProcess(app);
    }

    /**
     * Robolectric runs every test in one process, so the app's and the library's singletons would
     * outlive the test that made them: each run starts with them as a new process has them. A final
     * static keeps its object (compiled code may have taken its value in as a constant): what that
     * object holds is reset instead.
     */
    private static void freshProcess(Application app) {
        // The communication, database and OAuth singletons go first, so the next run creates its
        // own.
        if (CommsManager.getInstance() != null) CommsManager.getInstance().destroyInstance();
        if (DatabaseManager.peekInstance() != null) DatabaseManager.peekInstance().close();
        setStatic(OAuthManager.class, "instance", null);
        // the old library's work still under way answers no one
        SensingLibraryInterface old = (SensingLibraryInterface) getStatic(SensingLib.class, "lib");
        // Both listeners come off the old library before it is replaced.
        old.removeSensingModuleListener((SensingLibraryListener) getStatic(SensingLib.class, "listener"));
        old.removeSensingModuleListener((SensingLibraryListener) getStatic(SensingLib.class, "emitter"));
        setStatic(SensingLib.class, "lib", new SensingModule());
        // SensingLib and Toolbox report themselves not initialised, and SensingLib's cached
        // properties are dropped. The final started subject keeps its subscribers, which receive
        // false instead.
        setStatic(SensingLib.class, "initialised", false);
        setStatic(SensingLib.class, "cachedProperties", null);
        ((BehaviorSubject<Boolean>) getStatic(SensingLib.class, "started")).onNext(false);
        setStatic(Toolbox.class, "initialised", false);
        MessagesStateHolder messages = Toolbox.INSTANCE.getMessagesState();
        // LiveData.setValue is protected, so the reflector calls it on the holder; this only works
        // when the holder is a LiveData.
        reflector(Holder.class, messages).setValue(new MessagesState());
    }

    @ForType(LiveData.class)
    interface Holder {
        void setValue(Object value);
    }

    /** The value of a static field, without starting its class when it has not started yet. */
    private static Object staticValue(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            Unsafe unsafe = unsafe();
            // staticFieldBase and staticFieldOffset address the field directly; unlike Field.get,
            // this does not run the class's static initialiser.
            return unsafe.getObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Unsafe unsafe() throws ReflectiveOperationException {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        // The Unsafe instance is only reachable through this private static field.
        theUnsafe.setAccessible(true);
        return (Unsafe) theUnsafe.get(null);
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            // Field.get initialises the class if it has not started yet.
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            Unsafe unsafe = unsafe();
            Object base = unsafe.staticFieldBase(field);
            long offset = unsafe.staticFieldOffset(field);
            // Unsafe writes even static final fields, which Field.set refuses. A boolean field
            // needs the boolean write, and a reference field gets the object write.
            if (field.getType() == boolean.class) unsafe.putBooleanVolatile(base, offset, (Boolean) value);
            else unsafe.putObjectVolatile(base, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
