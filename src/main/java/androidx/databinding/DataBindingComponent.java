package androidx.databinding;

/**
 * An Android Gradle build has the data-binding compiler write this interface into each app that uses data binding;
 * the app has no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
