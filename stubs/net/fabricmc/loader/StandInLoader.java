// Stand-in for Fabric Loader: starts the main entrypoints in fabric.mod.json.
package net.fabricmc.loader;

public final class StandInLoader {
    public static void launch() throws Exception {
        String json = new String(StandInLoader.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes class names only; Fabric also accepts method references.
        for (String name : json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[([^]]*)].*", "$1").replaceAll("[\"\\s]", "").split(",")) {
            ((net.fabricmc.api.ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
        }
    }
}
