// Stand-in for the game's window: a real GLFW window on GLFW's null platform, 1280×720 at GUI scale 2.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private static final int WIDTH = 1280, HEIGHT = 720, SCALE = 2;
    private final long handle;

    Window() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", 0, 0);
    }

    /** Scaled width in GUI units. */
    public int method_4486() {
        // Fixed in this stub, whereas the game recomputes the scaled size when the window or GUI
        // scale changes.
        return WIDTH / SCALE;
    }

    /** Scaled height in GUI units. */
    public int method_4502() {
        return HEIGHT / SCALE;
    }

    /** The GUI scale factor. */
    public double method_4495() {
        return SCALE;
    }

    /** The GLFW window handle. */
    public long method_4490() {
        return handle;
    }

    /** The cursor in GUI units. */
    public double[] cursor() {
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(handle, x, y);
        return new double[]{x[0] / SCALE, y[0] / SCALE};
    }

    public void moveCursor(double guiX, double guiY) {
        GLFW.glfwSetCursorPos(handle, guiX * SCALE, guiY * SCALE);
    }
}
