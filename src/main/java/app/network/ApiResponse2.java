/*
 * Generic type with no fields whose toString always prints code 0 and null msg and data.
 */
package app.network;

public class ApiResponse2<T> {
    @Override
    public String toString() {
        return "Response{" +
                "code=" + 0 +
                ", msg='" + null + '\'' +
                ", data=" + null +
                '}';
    }
}
