/*
 * Supplier whose result depends on kind. Kind 0 reads the "data type" string from the owner's
 * arguments and falls back to "illust" when it is absent. Any other kind takes the owner's
 * textLazy value, casts it to String and passes it to TextConverter.convert.
 */
package app.coroutines;

import java.util.function.Supplier;
import text.TextConverter;

/**
 * 依 kind 提供值：0 取參數中的資料型別（預設 "illust"），其餘則轉換延遲載入的字串。
 */
public final class TypeProvider implements Supplier {
    public final ChatFrame owner;
    public final int kind;

    public TypeProvider(ChatFrame owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                String dataType = owner.requireArguments().getString("data type");
                return dataType == null ? "illust" : dataType;
            }
            default: {
                // The lazy value must be a String, or this cast throws ClassCastException.
                return TextConverter.convert((String) owner.textLazy.getValue());
            }
        }
    }
}
