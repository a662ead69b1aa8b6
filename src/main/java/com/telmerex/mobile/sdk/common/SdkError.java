package com.telmerex.mobile.sdk.common;

/** An internal error (or, made without arguments, success) by the part of the SDK it came from. */
public class SdkError extends SdkResult<Object> {
    public enum Category {
        OK(Source.OK), CORE_ERROR(Source.LC_ERROR), BACKEND_ERROR(Source.BACKEND),
        HTTP_ERROR(Source.BRIDGE_RESPONSE), SERVICE_ERROR(Source.SDK_ERROR);

        public final Source source;

        Category(Source source) {
            this.source = source;
        }
    }

    public final Category category;

    public SdkError() {
        this(Category.OK, new ErrorDetail(0, "OK"));
    }

    public SdkError(Category category, ErrorDetail detail) {
        super(category.source, detail);
        this.category = category;
    }
}
