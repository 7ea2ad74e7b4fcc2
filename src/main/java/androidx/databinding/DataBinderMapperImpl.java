/*
 * Registers the app module's generated mapper once, in the constructor; the merged base class then
 * consults each registered mapper for a layout.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it hands every layout to the app's mapper and,
 * through its dependencies, to the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.store.morecandy.DataBinderMapperImpl());
    }
}
