/*
 * Holds one ConfigMarker, exposed through the final api field.
 */
package app.injection;

public class ApiHolder implements ExtensionMarker {
    public final ConfigMarker api;

    public ApiHolder(ConfigMarker api) {
        this.api = api;
    }
}
