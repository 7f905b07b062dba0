package androidx.databinding;

/**
 * DataBindingUtil creates this class to find the app's bindings; the data-binding compiler
 * generates it in a Gradle build, so without one the app supplies it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixmenia.DataBinderMapperImpl());
    }
}
