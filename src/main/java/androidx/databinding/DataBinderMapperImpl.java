package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; the data binding compiler normally generates it.
 * It hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dradatia.DataBinderMapperImpl());
    }
}
