package request;

/** A request that a page filter (core.Lock) is applied to; no filter reads anything of it. */
public class FilterRequest {
}
