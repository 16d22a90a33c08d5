// Stand-in for Fabric Loader and the Mixin service.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static final Map<IPropertyKey, Object> properties = new HashMap<>();
	private static IMixinTransformer transformer;

	public static void main(String[] args) throws Exception {
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		if (transformer == null) {
			MixinBootstrap.init();
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			// The Mixin side is fixed to client; Fabric Loader sets it from the environment it
			// launches in.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		}
		// A fresh loader per call gives each run new copies of game and mod classes and their
		// static state, while the transformer from the first call is reused, unlike Fabric Loader,
		// which loads the game once per process.
		ClassLoader game = new ClassLoader(PARENT) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.matches("(com\\.(example|mojang)|net\\.(minecraft|fabricmc\\.(api|fabric|loader\\.api)))\\..*")) return super.loadClass(name, resolve);
				if (findLoadedClass(name) != null) return findLoadedClass(name);
				byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			}
		};
		for (String[] kind : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind[0])) {
				Class<?> entrypoint = game.loadClass(name.getAsString());
				entrypoint.getMethod(kind[1]).invoke(entrypoint.getConstructor().newInstance());
			}
		}
		game.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		try {
			return PARENT.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
		} catch (Exception e) {
			throw new ClassNotFoundException(name);
		}
	}

	public String getName() { return "Launcher"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	/**
	 * The transform flag is ignored and raw class bytes are returned; Mixin's interface lets
	 * callers request transformed ones.
	 */
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, true, 0); }

	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, flags);
		return node;
	}

	private record Key(String name) implements IPropertyKey {}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.getOrDefault(key, fallback), null); }
}
